/*
 * Maps TxEncodeRequest to and from its protobuf message. In both directions it hands the only
 * field, tx, to TxMapper, so any Tx conversion rules apply here unchanged.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object TxEncodeRequestMapper : ProtobufTypeMapper<TxEncodeRequest, ServiceOuterClass.TxEncodeRequest> {

    override val descriptor: Descriptors.Descriptor = ServiceOuterClass.TxEncodeRequest.getDescriptor()
    override val parser: Parser<ServiceOuterClass.TxEncodeRequest> = ServiceOuterClass.TxEncodeRequest.parser()

    override fun convert(obj: ServiceOuterClass.TxEncodeRequest) = TxEncodeRequest(tx = TxMapper.convert(obj.tx))

    /**
     * The builder receives the Tx converted by TxMapper, and build() then yields the finished
     * message.
     */
    override fun convert(obj: TxEncodeRequest): ServiceOuterClass.TxEncodeRequest {
        return ServiceOuterClass.TxEncodeRequest.newBuilder().apply {
            tx = TxMapper.convert(obj.tx)
        }.build()
    }

}
