/*
 * Converts between the Kotlin TxDecodeRequest data class and the generated protobuf
 * TxDecodeRequest message in both directions. The descriptor and parser getters give the mapper
 * interface the generated message's schema and parser.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxDecodeRequestMapper :
    ProtobufTypeMapper<TxDecodeRequest, ServiceOuterClass.TxDecodeRequest> {

    override val descriptor: Descriptors.Descriptor
        get() = ServiceOuterClass.TxDecodeRequest.getDescriptor()

    override val parser: Parser<ServiceOuterClass.TxDecodeRequest>
        get() = ServiceOuterClass.TxDecodeRequest.parser()

    override fun convert(obj: ServiceOuterClass.TxDecodeRequest): TxDecodeRequest {
        // An unset protobuf bytes field reads as empty, so this yields an empty array, never null.
        return TxDecodeRequest(
            txBytes = obj.txBytes.toByteArray()
        )
    }

    override fun convert(obj: TxDecodeRequest): ServiceOuterClass.TxDecodeRequest {
        return ServiceOuterClass.TxDecodeRequest
            .newBuilder()
            .apply {
                // copyFrom copies the array, so later changes to obj.txBytes do not reach the
                // built message.
                txBytes = ByteString.copyFrom(obj.txBytes)
            }
            .build()
    }

}
