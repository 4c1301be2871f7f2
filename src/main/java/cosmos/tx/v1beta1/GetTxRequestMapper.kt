/*
 * Maps GetTxRequest to and from its generated protobuf message by copying the single hash field.
 * The descriptor and parser tie the mapper to that message type.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetTxRequestMapper : ProtobufTypeMapper<GetTxRequest, ServiceOuterClass.GetTxRequest> {
    override val descriptor: Descriptors.Descriptor =
        ServiceOuterClass.GetTxRequest.getDescriptor()

    override val parser: Parser<ServiceOuterClass.GetTxRequest> = ServiceOuterClass.GetTxRequest.parser()

    override fun convert(obj: ServiceOuterClass.GetTxRequest): GetTxRequest =
        GetTxRequest(obj.hash)

    override fun convert(obj: GetTxRequest): ServiceOuterClass.GetTxRequest =
        ServiceOuterClass.GetTxRequest.newBuilder()
            .apply { hash = obj.hash }
            .build()
}
