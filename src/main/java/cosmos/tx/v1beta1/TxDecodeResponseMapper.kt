/*
 * Converts between the Kotlin TxDecodeResponse and the generated protobuf TxDecodeResponse in both
 * directions. In each direction the nested transaction is handed to TxMapper.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxDecodeResponseMapper :
    ProtobufTypeMapper<TxDecodeResponse, ServiceOuterClass.TxDecodeResponse> {

    override val descriptor: Descriptors.Descriptor
        get() = ServiceOuterClass.TxDecodeResponse.getDescriptor()

    override val parser: Parser<ServiceOuterClass.TxDecodeResponse>
        get() = ServiceOuterClass.TxDecodeResponse.parser()

    /**
     * If the protobuf message has no tx set, its getter returns the default Tx instance, which is
     * still passed to TxMapper.
     */
    override fun convert(obj: ServiceOuterClass.TxDecodeResponse): TxDecodeResponse {
        return TxDecodeResponse(
            tx = TxMapper.convert(obj.tx)
        )
    }

    override fun convert(obj: TxDecodeResponse): ServiceOuterClass.TxDecodeResponse {
        return ServiceOuterClass.TxDecodeResponse
            .newBuilder()
            .apply {
                tx = TxMapper.convert(obj.tx)
            }
            .build()
    }

}
