/*
 * Converts BroadcastTxResponse between the Kotlin data class and the generated protobuf message.
 * Both directions hand the nested txResponse to TxResponseMapper, so this mapper only wraps and
 * unwraps that single field.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.abci.v1beta1.TxResponseMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object BroadcastTxResponseMapper :
    ProtobufTypeMapper<BroadcastTxResponse, ServiceOuterClass.BroadcastTxResponse> {

    override val descriptor: Descriptors.Descriptor
        get() = ServiceOuterClass.BroadcastTxResponse.getDescriptor()

    override val parser: Parser<ServiceOuterClass.BroadcastTxResponse>
        get() = ServiceOuterClass.BroadcastTxResponse.parser()

    /**
     * protobuf-java's getter returns the default instance when the field is unset, so a missing
     * txResponse still converts.
     */
    override fun convert(obj: ServiceOuterClass.BroadcastTxResponse): BroadcastTxResponse {
        return BroadcastTxResponse(
            txResponse = TxResponseMapper.convert(obj.txResponse)
        )
    }

    override fun convert(obj: BroadcastTxResponse): ServiceOuterClass.BroadcastTxResponse {
        return ServiceOuterClass.BroadcastTxResponse.newBuilder()
            .apply {
                txResponse = TxResponseMapper.convert(obj.txResponse)
            }
            .build()
    }
}
