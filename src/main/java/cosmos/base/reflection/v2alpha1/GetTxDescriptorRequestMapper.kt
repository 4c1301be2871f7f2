/*
 * Converts between GetTxDescriptorRequest and the protobuf Reflection.GetTxDescriptorRequest, and
 * carries no data across: each direction builds a new object without reading its input.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetTxDescriptorRequestMapper : ProtobufTypeMapper<GetTxDescriptorRequest, Reflection.GetTxDescriptorRequest> {

    override val descriptor: Descriptors.Descriptor = Reflection.GetTxDescriptorRequest.getDescriptor()
    override val parser: Parser<Reflection.GetTxDescriptorRequest> = Reflection.GetTxDescriptorRequest.parser()

    override fun convert(obj: Reflection.GetTxDescriptorRequest): GetTxDescriptorRequest = GetTxDescriptorRequest()

    /**
     * The builder has nothing set, so the resulting protobuf message serializes to zero bytes.
     */
    override fun convert(obj: GetTxDescriptorRequest): Reflection.GetTxDescriptorRequest = Reflection.GetTxDescriptorRequest.newBuilder()
        .build()
}
