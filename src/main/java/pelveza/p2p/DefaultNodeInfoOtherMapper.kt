/*
 * Maps the two-field other section of node info between the Kotlin DefaultNodeInfoOther and the
 * protobuf Types.DefaultNodeInfoOther, and DefaultNodeInfoMapper calls it in both directions for
 * its nested other field.
 */
package pelveza.p2p

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object DefaultNodeInfoOtherMapper : ProtobufTypeMapper<DefaultNodeInfoOther, Types.DefaultNodeInfoOther> {

    /**
     * Descriptor and parser come from the generated message class, so this mapper's type metadata
     * and byte parsing match Types.DefaultNodeInfoOther.
     */
    override val descriptor: Descriptors.Descriptor = Types.DefaultNodeInfoOther.getDescriptor()

    override val parser: Parser<Types.DefaultNodeInfoOther> = Types.DefaultNodeInfoOther.parser()

    override fun convert(obj: Types.DefaultNodeInfoOther): DefaultNodeInfoOther {
        return DefaultNodeInfoOther(
            txIndex = obj.txIndex,
            rpcAddress = obj.rpcAddress
        )
    }

    override fun convert(obj: DefaultNodeInfoOther): Types.DefaultNodeInfoOther {
        return Types.DefaultNodeInfoOther.newBuilder()
            .setTxIndex(obj.txIndex)
            .setRpcAddress(obj.rpcAddress)
            .build()
    }

}
