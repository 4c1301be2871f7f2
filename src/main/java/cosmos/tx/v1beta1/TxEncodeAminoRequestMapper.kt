/*
 * Converts between the Kotlin TxEncodeAminoRequest and the generated protobuf TxEncodeAminoRequest
 * by copying the single aminoJson string field each way. The descriptor and parser getters give
 * the mapper interface the generated message's schema and parser.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxEncodeAminoRequestMapper :
    ProtobufTypeMapper<TxEncodeAminoRequest, ServiceOuterClass.TxEncodeAminoRequest> {

    override val descriptor: Descriptors.Descriptor
        get() = ServiceOuterClass.TxEncodeAminoRequest.getDescriptor()

    override val parser: Parser<ServiceOuterClass.TxEncodeAminoRequest>
        get() = ServiceOuterClass.TxEncodeAminoRequest.parser()

    override fun convert(obj: ServiceOuterClass.TxEncodeAminoRequest): TxEncodeAminoRequest {
        // An unset protobuf string field reads as an empty string, never null.
        return TxEncodeAminoRequest(
            aminoJson = obj.aminoJson
        )
    }

    override fun convert(obj: TxEncodeAminoRequest): ServiceOuterClass.TxEncodeAminoRequest {
        return ServiceOuterClass.TxEncodeAminoRequest
            .newBuilder()
            .apply {
                aminoJson = obj.aminoJson
            }
            .build()
    }

}
