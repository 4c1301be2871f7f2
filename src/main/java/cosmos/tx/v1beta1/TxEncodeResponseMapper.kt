/*
 * Maps the encoded-transaction response between the Kotlin TxEncodeResponse class and its
 * generated protobuf message in both directions, and exposes that message's descriptor and parser
 * to the converter library.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxEncodeResponseMapper : ProtobufTypeMapper<TxEncodeResponse, ServiceOuterClass.TxEncodeResponse> {

    override val descriptor: Descriptors.Descriptor = ServiceOuterClass.TxEncodeResponse.getDescriptor()
    override val parser: Parser<ServiceOuterClass.TxEncodeResponse> = ServiceOuterClass.TxEncodeResponse.parser()

    override fun convert(obj: ServiceOuterClass.TxEncodeResponse): TxEncodeResponse {
        return TxEncodeResponse(
            txBytes = obj.txBytes.toByteArray()
        )
    }

    /**
     * ByteString.copyFrom copies the array, so later changes to obj.txBytes do not alter the built
     * message.
     */
    override fun convert(obj: TxEncodeResponse): ServiceOuterClass.TxEncodeResponse {
        return ServiceOuterClass.TxEncodeResponse.newBuilder()
            .setTxBytes(ByteString.copyFrom(obj.txBytes))
            .build()
    }

}
