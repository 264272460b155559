package ads;

/**
 * Protocol-buffer message that aggregates the other video messages (metadata, config, track,
 * asset, session, source and detail as fields 5 to 11) plus int32 status, retry count, flags,
 * width, height, bitrate and duration, a CountPair in field 14 and an int64 receive time in field
 * 20. No member uses fields 1 to 4, so those go to the base class's unknown-field handling.
 * mergeFrom creates each nested message on its first occurrence and merges into it afterwards,
 * while each scalar keeps the last value read. getSerializedSize and writeTo check the same
 * sixteen fields in the same order.
 */
public final class VideoResponse extends Message2<VideoResponse> {
    /**
     * Shared zero-length array returned by emptyArray. It is volatile so that a thread which sees
     * it as non-null also sees it fully constructed.
     */
    private static volatile VideoResponse[] EMPTY_ARRAY;
    private VideoMetadata metadata = null;
    private VideoConfig config = null;
    private VideoTrack track = null;
    private VideoAsset asset = null;
    private VideoSession session = null;
    private VideoSource source = null;
    private VideoDetail detail = null;
    private Integer status = null;
    private Integer retryCount = null;
    private CountPair extras = null;
    private Integer flags = null;
    private Integer width = null;
    private Integer height = null;
    private Integer bitrate = null;
    private Integer duration = null;
    private Long timestampReceived = null;

    public VideoResponse() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Double-checked lazy initialisation: the unlocked check skips locking once the array exists,
     * and the second check under ProtoInternal.LAZY_INIT_LOCK stops two racing threads from each
     * creating one, so every caller gets the same instance.
     */
    public static VideoResponse[] emptyArray() {
        if(EMPTY_ARRAY == null) {
            synchronized(ProtoInternal.LAZY_INIT_LOCK) {
                if(EMPTY_ARRAY == null) {
                    EMPTY_ARRAY = new VideoResponse[0];
                }
            }
        }

        return EMPTY_ARRAY;
    }

    @Override
    protected final int getSerializedSize() {
        int size = super.getSerializedSize();
        if(this.metadata != null) {
            size += OutputWriter.computeMessageSize(5, this.metadata);
        }

        if(this.config != null) {
            size += OutputWriter.computeMessageSize(6, this.config);
        }

        if(this.track != null) {
            size += OutputWriter.computeMessageSize(7, this.track);
        }

        if(this.asset != null) {
            size += OutputWriter.computeMessageSize(8, this.asset);
        }

        if(this.session != null) {
            size += OutputWriter.computeMessageSize(9, this.session);
        }

        if(this.source != null) {
            size += OutputWriter.computeMessageSize(10, this.source);
        }

        if(this.detail != null) {
            size += OutputWriter.computeMessageSize(11, this.detail);
        }

        // Status and the other int32 fields from 12 onward are plain varints with no enum check.
        if(this.status != null) {
            size += OutputWriter.computeInt32Size(12, this.status.intValue());
        }

        if(this.retryCount != null) {
            size += OutputWriter.computeInt32Size(13, this.retryCount.intValue());
        }

        if(this.extras != null) {
            size += OutputWriter.computeMessageSize(14, this.extras);
        }

        if(this.flags != null) {
            size += OutputWriter.computeInt32Size(15, this.flags.intValue());
        }

        // From field 16 onward the key no longer fits in one byte (16 << 3 = 128), and the
        // computed size accounts for that.
        if(this.width != null) {
            size += OutputWriter.computeInt32Size(16, this.width.intValue());
        }

        if(this.height != null) {
            size += OutputWriter.computeInt32Size(17, this.height.intValue());
        }

        if(this.bitrate != null) {
            size += OutputWriter.computeInt32Size(18, this.bitrate.intValue());
        }

        if(this.duration != null) {
            size += OutputWriter.computeInt32Size(19, this.duration.intValue());
        }

        if(this.timestampReceived != null) {
            size += OutputWriter.computeInt64Size(20, this.timestampReceived.longValue());
        }

        return size;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
                return this;
            // Tags 42 to 90, in steps of 8, are fields 5 to 11 with wire type 2, each a nested
            // message; for example, 42 = (5 << 3) | 2.
            case 42:
                if(this.metadata == null) {
                    this.metadata = new VideoMetadata();
                }

                input.readMessage(this.metadata);
                break;
            case 50:
                if(this.config == null) {
                    this.config = new VideoConfig();
                }

                input.readMessage(this.config);
                break;
            case 58:
                if(this.track == null) {
                    this.track = new VideoTrack();
                }

                input.readMessage(this.track);
                break;
            case 66:
                if(this.asset == null) {
                    this.asset = new VideoAsset();
                }

                input.readMessage(this.asset);
                break;
            case 74:
                if(this.session == null) {
                    this.session = new VideoSession();
                }

                input.readMessage(this.session);
                break;
            case 82:
                if(this.source == null) {
                    this.source = new VideoSource();
                }

                input.readMessage(this.source);
                break;
            case 90:
                if(this.detail == null) {
                    this.detail = new VideoDetail();
                }

                input.readMessage(this.detail);
                break;
            // Tag 96 = (12 << 3) | 0. Status is stored without any range check.
            case 96:
                this.status = input.readInt32();
                break;
            case 104:
                this.retryCount = input.readInt32();
                break;
            // Tag 114 = (14 << 3) | 2, the only nested message after field 11.
            case 114:
                if(this.extras == null) {
                    this.extras = new CountPair();
                }

                input.readMessage(this.extras);
                break;
            case 120:
                this.flags = input.readInt32();
                break;
            // Tag 128 is field 16 as a varint. On the wire it takes two bytes, but readTag hands
            // it back as a single int like the smaller tags.
            case 128:
                this.width = input.readInt32();
                break;
            case 136:
                this.height = input.readInt32();
                break;
            case 144:
                this.bitrate = input.readInt32();
                break;
            case 152:
                this.duration = input.readInt32();
                break;
            // Tag 160 = (20 << 3) | 0. It is read as int64 to match computeInt64Size and
            // writeInt64 for the same field.
            case 160:
                this.timestampReceived = input.readInt64();
                break;
            // Tags not listed, including fields 1 to 4, go to the base class. A false return ends
            // parsing with whatever has been merged.
            default:
                if(!super.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws WriteException {
        if(this.metadata != null) {
            output.writeMessage(5, this.metadata);
        }

        if(this.config != null) {
            output.writeMessage(6, this.config);
        }

        if(this.track != null) {
            output.writeMessage(7, this.track);
        }

        if(this.asset != null) {
            output.writeMessage(8, this.asset);
        }

        if(this.session != null) {
            output.writeMessage(9, this.session);
        }

        if(this.source != null) {
            output.writeMessage(10, this.source);
        }

        if(this.detail != null) {
            output.writeMessage(11, this.detail);
        }

        if(this.status != null) {
            output.writeInt32(12, this.status.intValue());
        }

        if(this.retryCount != null) {
            output.writeInt32(13, this.retryCount.intValue());
        }

        if(this.extras != null) {
            output.writeMessage(14, this.extras);
        }

        if(this.flags != null) {
            output.writeInt32(15, this.flags.intValue());
        }

        if(this.width != null) {
            output.writeInt32(16, this.width.intValue());
        }

        if(this.height != null) {
            output.writeInt32(17, this.height.intValue());
        }

        if(this.bitrate != null) {
            output.writeInt32(18, this.bitrate.intValue());
        }

        if(this.duration != null) {
            output.writeInt32(19, this.duration.intValue());
        }

        if(this.timestampReceived != null) {
            output.writeInt64(20, this.timestampReceived.longValue());
        }

        // Whatever the base class writes follows field 20, just as getSerializedSize starts from
        // the base class's size before adding the known fields.
        super.writeTo(output);
    }
}
