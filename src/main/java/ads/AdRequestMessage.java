/*
 * Protocol-buffer request message with int32 fields 1, 7 and 8, single nested messages in fields
 * 9, 10 and 12 to 16, and repeated messages in fields 11 and 17. mergeFrom parses tags into these
 * fields, merging repeated input into existing objects and arrays. getSerializedSize and writeTo
 * walk the fields in the same ascending order with the same null checks, then add the unknown
 * fields held by the base class. The two repeated arrays start as shared empty arrays, not null.
 */
package ads;

/**
 * An ad request message.
 */
public final class AdRequestMessage extends Message2<AdRequestMessage> {

    /**
     * Tag 7, an AdInitiater enum value from 0 to 9.
     */
    public Integer adInitiator;
    /** Field 1, set by the envelope callbacks (ConstantIntSetter0, 1, 3 and 7). */
    public Integer value;
    /**
     * Field 8, set only when EnumValidator.validate accepts the value read under tag 64.
     */
    private Integer adType;
    /**
     * Field 9, read under tag 74.
     */
    private Header2 deviceInfo;
    /**
     * Field 10, read under tag 82.
     */
    public Metrics sessionInfo;
    /**
     * Field 11, one element per occurrence of tag 90; null elements are skipped on output.
     */
    private AdFormatMessage[] adSlots;
    /**
     * Field 12, read under tag 98.
     */
    private Summary adExtras;
    /**
     * Field 13, read under tag 106.
     */
    private MediaInfo mediaInfo;
    /**
     * Field 14, read under tag 114.
     */
    private StatusReport contentInfo;
    /**
     * Field 15, read under tag 122.
     */
    private IntArrayMessage signalInfo;
    /**
     * Field 16, read under tag 130.
     */
    private Envelope2 consentInfo;
    /**
     * Field 17, one element per occurrence of tag 138; null elements are skipped on output.
     */
    private VideoResponse[] adFormats;

    /**
     * Creates a new ad request message.
     */
    public AdRequestMessage() {
        this.deviceInfo = null;
        this.sessionInfo = null;
        this.adSlots = AdFormatMessage.emptyArray();
        this.adExtras = null;
        this.mediaInfo = null;
        this.contentInfo = null;
        this.signalInfo = null;
        this.consentInfo = null;
        this.adFormats = VideoResponse.emptyArray();
        this.adInitiator = null;
        this.value = null;
        this.adType = null;
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Each tag is the field number times 8 plus the wire type: 8 and 56 are fields 1 and 7 as
     * varints, and 90 is field 11 length-delimited. Parsing ends at tag 0 or when
     * parseUnknownField returns false.
     */
    private final AdRequestMessage readFrom(InputReader inputReader) {
        while (true) {
            int tag = inputReader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.value = inputReader.readInt32();
                    break;
                case 56:
                    // The saved position lets an out-of-range value, such as 10, be rewound and
                    // handed to parseUnknownField instead of being dropped; adInitiator keeps its
                    // earlier value in that case.
                    int position = inputReader.getPosition();
                    try {
                        int adInitiator = inputReader.readInt32();
                        switch (adInitiator) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                this.adInitiator = adInitiator;
                                break;
                            default:
                                StringBuilder sb = new StringBuilder(43);
                                sb.append(adInitiator);
                                sb.append(" is not a valid enum AdInitiater");
                                throw new IllegalArgumentException(sb.toString());
                        }
                    } catch (IllegalArgumentException e) {
                        inputReader.rewindToPosition(position);
                        parseUnknownField(inputReader, tag);
                        break;
                    }
                    break;
                case 64:
                    int typePosition = inputReader.getPosition();
                    try {
                        // Any IllegalArgumentException from EnumValidator.validate takes the same
                        // rewind path as field 7.
                        this.adType = EnumValidator.validate(inputReader.readInt32());
                    } catch (IllegalArgumentException e2) {
                        inputReader.rewindToPosition(typePosition);
                        parseUnknownField(inputReader, tag);
                        break;
                    }
                    break;
                case 74:
                    // A repeated single-message tag merges into the existing object, so later
                    // occurrences add to earlier ones.
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new Header2();
                    }
                    inputReader.readMessage(this.deviceInfo);
                    break;
                case 82:
                    if (this.sessionInfo == null) {
                        this.sessionInfo = new Metrics();
                    }
                    inputReader.readMessage(this.sessionInfo);
                    break;
                case 90:
                    int arrayLength2;
                    // Grows the array by the count of consecutive field-11 entries. With 2 slots
                    // already held and a count of 3, the new array has 5 entries; indexes 0 and 1
                    // are copied, and 2, 3 and 4 are read from the input.
                    int repeatedFieldArrayLength = PackedArrays.getRepeatedFieldArrayLength(inputReader, 90);
                    if (this.adSlots == null) {
                        arrayLength2 = 0;
                    } else {
                        arrayLength2 = this.adSlots.length;
                    }
                    AdFormatMessage[] newArray = new
                            AdFormatMessage[(repeatedFieldArrayLength + arrayLength2)];
                    if (arrayLength2 != 0) {
                        System.arraycopy(this.adSlots, 0, newArray, 0, arrayLength2);
                    }
                    // Every entry but the last is followed by readTag, which consumes the tag of
                    // the next entry in the run.
                    while (arrayLength2 < newArray.length - 1) {
                        newArray[arrayLength2] = new AdFormatMessage();
                        inputReader.readMessage(newArray[arrayLength2]);
                        inputReader.readTag();
                        arrayLength2++;
                    }
                    // The last entry is read without consuming a following tag, so the outer
                    // loop's readTag sees the next field.
                    newArray[arrayLength2] = new AdFormatMessage();
                    inputReader.readMessage(newArray[arrayLength2]);
                    this.adSlots = newArray;
                    break;
                case 98:
                    if (this.adExtras == null) {
                        this.adExtras = new Summary();
                    }
                    inputReader.readMessage(this.adExtras);
                    break;
                case 106:
                    if (this.mediaInfo == null) {
                        this.mediaInfo = new MediaInfo();
                    }
                    inputReader.readMessage(this.mediaInfo);
                    break;
                case 114:
                    if (this.contentInfo == null) {
                        this.contentInfo = new StatusReport();
                    }
                    inputReader.readMessage(this.contentInfo);
                    break;
                case 122:
                    if (this.signalInfo == null) {
                        this.signalInfo = new IntArrayMessage();
                    }
                    inputReader.readMessage(this.signalInfo);
                    break;
                case 130:
                    if (this.consentInfo == null) {
                        this.consentInfo = new Envelope2();
                    }
                    inputReader.readMessage(this.consentInfo);
                    break;
                case 138:
                    int arrayLength3;
                    // Same run-based growth as field 11, applied to the VideoResponse array.
                    int repeatedFieldArrayLength2 = PackedArrays.getRepeatedFieldArrayLength(inputReader, 138);
                    if (this.adFormats == null) {
                        arrayLength3 = 0;
                    } else {
                        arrayLength3 = this.adFormats.length;
                    }
                    VideoResponse[] newArray2 = new
                            VideoResponse[(repeatedFieldArrayLength2 + arrayLength3)];
                    if (arrayLength3 != 0) {
                        System.arraycopy(this.adFormats, 0, newArray2, 0, arrayLength3);
                    }
                    while (arrayLength3 < newArray2.length - 1) {
                        newArray2[arrayLength3] = new VideoResponse();
                        inputReader.readMessage(newArray2[arrayLength3]);
                        inputReader.readTag();
                        arrayLength3++;
                    }
                    newArray2[arrayLength3] = new VideoResponse();
                    inputReader.readMessage(newArray2[arrayLength3]);
                    this.adFormats = newArray2;
                    break;
                default:
                    // Unrecognised tags go to the base class; a false result ends parsing early.
                    if (!super.parseUnknownField(inputReader, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected final int getSerializedSize() {
        int bufferSize;
        int computeSerializedSize = super.getSerializedSize();
        if (this.value != null) {
            computeSerializedSize += OutputWriter.computeInt32Size(1, this.value.intValue());
        }
        if (this.adInitiator != null) {
            computeSerializedSize += OutputWriter.computeInt32Size(7, this.adInitiator.intValue());
        }
        if (this.adType != null) {
            computeSerializedSize += OutputWriter.computeInt32Size(8, this.adType.intValue());
        }
        if (this.deviceInfo != null) {
            computeSerializedSize += OutputWriter.computeMessageSize(9, this.deviceInfo);
        }
        if (this.sessionInfo != null) {
            computeSerializedSize += OutputWriter.computeMessageSize(10, this.sessionInfo);
        }
        // Null elements add nothing here and are skipped by writeTo, which keeps the size equal to
        // the bytes written.
        if (this.adSlots != null && this.adSlots.length > 0) {
            for (int i = 0; i < this.adSlots.length; i++) {
                AdFormatMessage adFormatMessage = this.adSlots[i];
                if (adFormatMessage != null) {
                    computeSerializedSize += OutputWriter.computeMessageSize(11, adFormatMessage);
                }
            }
        }
        if (this.adExtras != null) {
            computeSerializedSize += OutputWriter.computeMessageSize(12, this.adExtras);
        }
        if (this.mediaInfo != null) {
            computeSerializedSize += OutputWriter.computeMessageSize(13, this.mediaInfo);
        }
        if (this.contentInfo != null) {
            computeSerializedSize += OutputWriter.computeMessageSize(14, this.contentInfo);
        }
        if (this.signalInfo != null) {
            computeSerializedSize += OutputWriter.computeMessageSize(15, this.signalInfo);
        }
        if (this.consentInfo != null) {
            computeSerializedSize += OutputWriter.computeMessageSize(16, this.consentInfo);
        }
        if (this.adFormats != null && this.adFormats.length > 0) {
            int i2 = 0;
            while (true) {
                // bufferSize is refreshed from the running total before each bound check, so when
                // the loop exits it holds the total including every non-null VideoResponse. The
                // else branch covers a null or empty array.
                bufferSize = computeSerializedSize;
                if (i2 >= this.adFormats.length) {
                    break;
                }
                VideoResponse videoResponse = this.adFormats[i2];
                computeSerializedSize = videoResponse != null ? bufferSize + OutputWriter.computeMessageSize(17, videoResponse) : bufferSize;
                i2++;
            }
        } else {
            bufferSize = computeSerializedSize;
        }
        return bufferSize;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader inputReader) {
        return readFrom(inputReader);
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws WriteException {
        // Fields go out in ascending field number, in the same order and with the same null checks
        // as getSerializedSize.
        if (this.value != null) {
            outputWriter.writeInt32(1, this.value.intValue());
        }
        if (this.adInitiator != null) {
            outputWriter.writeInt32(7, this.adInitiator.intValue());
        }
        if (this.adType != null) {
            outputWriter.writeInt32(8, this.adType.intValue());
        }
        if (this.deviceInfo != null) {
            outputWriter.writeMessage(9, this.deviceInfo);
        }
        if (this.sessionInfo != null) {
            outputWriter.writeMessage(10, this.sessionInfo);
        }
        if (this.adSlots != null && this.adSlots.length > 0) {
            for (int i = 0; i < this.adSlots.length; i++) {
                AdFormatMessage adFormatMessage = this.adSlots[i];
                if (adFormatMessage != null) {
                    outputWriter.writeMessage(11, adFormatMessage);
                }
            }
        }
        if (this.adExtras != null) {
            outputWriter.writeMessage(12, this.adExtras);
        }
        if (this.mediaInfo != null) {
            outputWriter.writeMessage(13, this.mediaInfo);
        }
        if (this.contentInfo != null) {
            outputWriter.writeMessage(14, this.contentInfo);
        }
        if (this.signalInfo != null) {
            outputWriter.writeMessage(15, this.signalInfo);
        }
        if (this.consentInfo != null) {
            outputWriter.writeMessage(16, this.consentInfo);
        }
        if (this.adFormats != null && this.adFormats.length > 0) {
            for (int i2 = 0; i2 < this.adFormats.length; i2++) {
                VideoResponse videoResponse = this.adFormats[i2];
                if (videoResponse != null) {
                    outputWriter.writeMessage(17, videoResponse);
                }
            }
        }
        // Unknown fields kept during parsing are written after all known fields.
        super.writeTo(outputWriter);
    }
}
