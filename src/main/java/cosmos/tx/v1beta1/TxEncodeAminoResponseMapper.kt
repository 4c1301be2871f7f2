/*
 * Converts between the Kotlin TxEncodeAminoResponse and the protobuf ServiceOuterClass message. It
 * exposes the descriptor and parser that the mapper base type uses to read and write wire bytes.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxEncodeAminoResponseMapper : ProtobufTypeMapper<TxEncodeAminoResponse, ServiceOuterClass.TxEncodeAminoResponse> {

    override val descriptor: Descriptors.Descriptor = ServiceOuterClass.TxEncodeAminoResponse.getDescriptor()
    override val parser: Parser<ServiceOuterClass.TxEncodeAminoResponse> = ServiceOuterClass.TxEncodeAminoResponse.parser()

    /**
     * ByteString.toByteArray returns a fresh copy, so the Kotlin object owns its own array.
     */
    override fun convert(obj: ServiceOuterClass.TxEncodeAminoResponse) = TxEncodeAminoResponse(
        aminoBinary = obj.aminoBinary.toByteArray()
    )

    override fun convert(obj: TxEncodeAminoResponse): ServiceOuterClass.TxEncodeAminoResponse {
        return ServiceOuterClass.TxEncodeAminoResponse.newBuilder().apply {
            // copyFrom copies the array, so later changes to obj.aminoBinary do not reach the
            // built message.
            aminoBinary = ByteString.copyFrom(obj.aminoBinary)
        }.build()
    }

}
