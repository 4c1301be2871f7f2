/*
 * Converts BroadcastTxRequest between the Kotlin data class and the generated protobuf message in
 * both directions, while descriptor and parser expose the protobuf side's schema and parser.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object BroadcastTxRequestMapper :
    ProtobufTypeMapper<BroadcastTxRequest, ServiceOuterClass.BroadcastTxRequest> {

    override val descriptor: Descriptors.Descriptor
        get() = ServiceOuterClass.BroadcastTxRequest.getDescriptor()

    override val parser: Parser<ServiceOuterClass.BroadcastTxRequest>
        get() = ServiceOuterClass.BroadcastTxRequest.parser()

    /**
     * The broadcast mode crosses by its numeric value rather than its name, so both enums must
     * give each mode the same number.
     */
    override fun convert(obj: ServiceOuterClass.BroadcastTxRequest): BroadcastTxRequest {
        return BroadcastTxRequest(
            txBytes = obj.txBytes.toByteArray(),
            mode = BroadcastMode.forNumber(obj.mode.number)
        )
    }

    override fun convert(obj: BroadcastTxRequest): ServiceOuterClass.BroadcastTxRequest {
        return ServiceOuterClass.BroadcastTxRequest.newBuilder()
            .apply {
                // copyFrom copies the array, so later changes to obj.txBytes do not reach the
                // built message.
                txBytes = ByteString.copyFrom(obj.txBytes)
                mode = ServiceOuterClass.BroadcastMode.forNumber(obj.mode.number)
            }
            .build()
    }
}
