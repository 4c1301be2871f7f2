/*
 * Converts SimulateRequest between its Kotlin form and the protobuf
 * ServiceOuterClass.SimulateRequest, handing the nested tx to TxMapper and copying txBytes into or
 * out of a ByteString. SimulateRequest's serializer relies on this mapper when it meets a protobuf
 * mapper encoder or decoder.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SimulateRequestMapper : ProtobufTypeMapper<SimulateRequest, ServiceOuterClass.SimulateRequest> {

    override val descriptor: Descriptors.Descriptor = ServiceOuterClass.SimulateRequest.getDescriptor()

    override val parser: Parser<ServiceOuterClass.SimulateRequest> = ServiceOuterClass.SimulateRequest.parser()

    override fun convert(obj: ServiceOuterClass.SimulateRequest): SimulateRequest {
        return SimulateRequest(
            tx = TxMapper.convert(obj.tx),
            txBytes = obj.txBytes.toByteArray()
        )
    }

    override fun convert(obj: SimulateRequest): ServiceOuterClass.SimulateRequest {
        return ServiceOuterClass.SimulateRequest.newBuilder().run {
            tx = TxMapper.convert(obj.tx)
            txBytes = ByteString.copyFrom(obj.txBytes)

            build()
        }
    }

}
