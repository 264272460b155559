/*
 * Builds and reads an ad request as a protobuf-style wire message with fields numbered 1 to 9.
 * getSerializedSize adds up the bytes that writeTo emits, so the two must cover the same fields
 * with the same tags and conditions. mergeFrom hands off to parseFields, which reads tags until a
 * zero tag ends the input or the base class declines an unknown field. Fields 3 and 4 are merged
 * into any existing nested objects, and repeated fields 6 and 9 are appended to existing arrays,
 * so parsing into a reused instance adds to its data instead of replacing it.
 */
package ads;

public final class AdRequest extends Message2<AdRequest> {
    /**
     * Shared zero-length array, created once by emptyArray and returned on every later call.
     */
    private static volatile AdRequest[] cache;
    public Integer requestType=null;
    public String name=null;
    public DeviceInfo deviceInfo=null;
    private RequestContext context=null;
    private Integer flags=null;
    private int[] codes= PackedArrays.EMPTY_INT_ARRAY;
    private String label=null;
    public Integer resourceType=null;
    public String[]tags= PackedArrays.EMPTY_STRING_ARRAY;

    @Override
    protected final int getSerializedSize() {
        // Field 1 is counted without a null check, so requestType must be set before sizing or
        // writing; every other field is counted only when present.
        int size = super.getSerializedSize()+ OutputWriter.computeInt32Size(1,this.requestType.intValue());
        if(this.name!=null){
            size+= OutputWriter.computeStringSize(2,this.name);
        }
        if(this.deviceInfo!=null){
            size+= OutputWriter.computeMessageSize(3,this.deviceInfo);
        }
        if(this.context!=null){
            size+=OutputWriter.computeMessageSize(4,this.context);
        }
        if(this.flags!=null){
            size+=OutputWriter.computeInt32Size(5,this.flags.intValue());
        }
        if(this.codes!=null&&this.codes.length>0){
            int codesSize=0;
            for(int i=0;i<this.codes.length;i++){
                codesSize+=OutputWriter.computeInt32SizeNoTag(this.codes[i]);
            }
            // Each element of field 6 carries its own one-byte tag (6*8+0 = 48), so one byte per
            // element is added to the value sizes; for example codes {1, 300} give 1+2 value bytes
            // plus 2 tag bytes, 5 in all.
            size=size+codesSize+this.codes.length*1;
        }
        if(this.label!=null){
            size+=OutputWriter.computeStringSize(7,this.label);
        }
        if(this.resourceType!=null){
            size+=OutputWriter.computeInt32Size(8,this.resourceType.intValue());
        }
        if(this.tags!=null&&this.tags.length>0){
            int tagsSize=0;
            int strCount=0;
            for(int i= 0;i< this.tags.length;i++){
                String str=this.tags[i];
                if(str!=null){
                    ++strCount;
                    tagsSize+=OutputWriter.computeStringSizeNoTag(str);
                }
            }
            // Null entries are skipped here and in writeTo alike, so only non-null strings add
            // their size plus one tag byte (9*8+2 = 74).
            size=size+tagsSize+1*strCount;
        }
        return size;
    }

    private final AdRequest parseFields(InputReader inputReader) {
        while(true){
            // A tag is the field number times eight plus the wire type, e.g. 26 is field 3 with
            // the length-delimited type.
            int tag=inputReader.readTag();
            // Only cases 26 and 34 set nested and break out to readMessage at the bottom of the
            // loop; every other case continues or returns.
            Message2 nested=null;
            switch(tag) {
                case 0:{
                    return this;
                }
                case 8:{
                    this.requestType=inputReader.readInt32();
                    continue;
                }
                case 18:{
                    this.name=inputReader.readString();
                    continue;
                }
                case 26:{
                    if(this.deviceInfo==null){
                        this.deviceInfo=new DeviceInfo();
                    }
                    nested=this.deviceInfo;
                    break;
                }
                case 34:{
                    if(this.context==null){
                        this.context=new RequestContext();
                    }
                    nested=this.context;
                    break;
                }
                case 40:{
                    this.flags=inputReader.readInt32();
                    continue;
                }
                case 48:{
                    // For all but the last element the loop reads a value and then consumes the
                    // next tag, taking it to be another 48; the tag after the last element is left
                    // for the outer readTag. With two existing codes and length 3, a five-slot
                    // array is filled at indexes 2, 3 and 4.
                    int length=PackedArrays.getRepeatedFieldArrayLength(inputReader,48);
                    int index=this.codes==null?0:this.codes.length;
                    int[] codesNew=new int[length+index];
                    if(index!=0){
                        System.arraycopy(this.codes,0,codesNew,0,index);
                    }
                    while(index<codesNew.length-1){
                        codesNew[index]=inputReader.readInt32();
                        inputReader.readTag();
                        ++index;
                    }
                    codesNew[index]=inputReader.readInt32();
                    this.codes=codesNew;
                    continue;
                }
                case 50:{
                    // packed encoding: count the values first, then rewind and read them
                    int wrapSize=inputReader.pushLimit(inputReader.readInt32());
                    int startPosition=inputReader.getPosition();
                    int count;
                    for(count=0;inputReader.getBytesUntilLimit()>0;count++){
                        inputReader.readInt32();
                    }
                    inputReader.rewindToPosition(startPosition);
                    int index=this.codes==null?0:this.codes.length;
                    // New values go after the existing codes, so packed and one-per-tag entries
                    // for field 6 build up in the order they arrive.
                    int[] codesNew=new int[count+index];
                    if(index!=0){
                        System.arraycopy(this.codes,0,codesNew,0,index);
                    }
                    while(index<codesNew.length){
                        codesNew[index]=inputReader.readInt32();
                        ++index;
                    }
                    this.codes=codesNew;
                    inputReader.popLimit(wrapSize);
                    continue;
                }
                case 58:{
                    this.label=inputReader.readString();
                    continue;
                }
                case 64:{
                    // The position before the value is saved so a rejected value can be read again
                    // as unknown data.
                    int position=inputReader.getPosition();
                    try {
                        int value=inputReader.readInt32();
                        // Only 0 to 3 are accepted; a value such as 5 throws, is caught below, and
                        // leaves resourceType as it was.
                        if(value<0||value>3){
                            StringBuilder messageBuilder=new StringBuilder(46);
                            messageBuilder.append(value);
                            messageBuilder.append(" is not a valid enum AdResourceType");
                            throw new IllegalArgumentException(messageBuilder.toString());
                        }
                        this.resourceType=Integer.valueOf(value);
                        continue;
                    } catch (IllegalArgumentException e) {
                        // an out-of-range value is kept as unknown field data
                        inputReader.rewindToPosition(position);
                        // After the rewind, parseUnknownField reads the value bytes of this tag
                        // again.
                        parseUnknownField(inputReader, tag);
                        continue;
                    }
                }
                case 74:{
                    // Same read pattern as field 6: every string but the last is followed by one
                    // consumed tag, taken to be 74.
                    int length=PackedArrays.getRepeatedFieldArrayLength(inputReader,74);
                    int index=this.tags==null?0:this.tags.length;
                    String[] tagsNew=new String[length+index];
                    if(index!=0){
                        System.arraycopy(this.tags,0,tagsNew,0,index);
                    }
                    while(index<tagsNew.length-1){
                        tagsNew[index]=inputReader.readString();
                        inputReader.readTag();
                        ++index;
                    }
                    tagsNew[index]=inputReader.readString();
                    this.tags=tagsNew;
                    continue;
                }
                default:{
                    // If the base class does not take the field, parsing stops as if the input had
                    // ended.
                    if (!super.parseUnknownField(inputReader, tag)) {
                        return this;
                    } else {
                        continue;
                    }
                }
            }

            // Reads the length-delimited body into the existing or newly created nested message.
            inputReader.readMessage(nested);
        }
    }

    public AdRequest() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Double-checked lazy creation: the volatile field is tested once without a lock and once more
     * under the shared ProtoInternal lock, so only one array is ever stored.
     */
    public static AdRequest[] emptyArray() {
        if(AdRequest.cache==null){
            synchronized(ProtoInternal.LAZY_INIT_LOCK){
                if(AdRequest.cache==null){
                    AdRequest.cache=new AdRequest[0];
                }
            }
        }
        return AdRequest.cache;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader inputReader) {
        return this.parseFields(inputReader);
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws WriteException {
        // Fields go out in order 1 to 9, matching getSerializedSize.
        outputWriter.writeInt32(1,this.requestType.intValue());
        if(this.name!=null){
            outputWriter.writeString(2,this.name);
        }
        if(this.deviceInfo!=null){
            outputWriter.writeMessage(3,this.deviceInfo);
        }
        if(this.context!=null){
            outputWriter.writeMessage(4,this.context);
        }
        if(this.flags!=null){
            outputWriter.writeInt32(5,this.flags.intValue());
        }
        if(this.codes!=null&&this.codes.length>0){
            for(int i=0;i<this.codes.length;i++){
                outputWriter.writeInt32(6,this.codes[i]);
            }
        }
        if(this.label!=null){
            outputWriter.writeString(7,this.label);
        }
        if(this.resourceType!=null){
            outputWriter.writeInt32(8,this.resourceType.intValue());
        }
        if(this.tags!=null&&this.tags.length>0){
            for(int i= 0;i< this.tags.length;i++){
                String str=this.tags[i];
                if(str!=null){
                    outputWriter.writeString(9,str);
                }
            }
        }
        // The base class's output comes after the nine fields, matching the
        // super.getSerializedSize term in the size.
        super.writeTo(outputWriter);
    }
}
