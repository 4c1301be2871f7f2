/*
 * Maps GenesisState to and from the generated Genesis.GenesisState message, copying each gen_tx
 * entry between ByteArray and ByteString and keeping list order.
 */
package cosmos.genutil.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object GenesisStateMapper: ProtobufTypeMapper<cosmos.genutil.v1beta1.GenesisState,
    Genesis.GenesisState> {
    public override val descriptor: Descriptors.Descriptor = Genesis.GenesisState.getDescriptor()
    public override val parser: Parser<Genesis.GenesisState> = Genesis.GenesisState.parser() 
    /**
     * toByteArray copies every entry, so the returned arrays share no storage with the message. An
     * empty repeated field gives an empty list.
     */
    override fun convert(obj: Genesis.GenesisState): cosmos.genutil.v1beta1.GenesisState {
        return cosmos.genutil.v1beta1.GenesisState(
            genTxs = obj.getGenTxsList().map(ByteString::toByteArray),    
        )
    }
    
    override fun convert(obj: cosmos.genutil.v1beta1.GenesisState): Genesis.GenesisState {
        val builder = Genesis.GenesisState.newBuilder()
        
        // copyFrom copies each array, so later changes to obj.genTxs leave the built message
        // unchanged. For example, [[1],[2,3]] becomes two entries in that order.
        builder.addAllGenTxs(obj.genTxs.map(ByteString::copyFrom))
        return builder.build()
    } 
}
