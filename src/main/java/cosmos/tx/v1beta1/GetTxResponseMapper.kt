/*
 * Maps GetTxResponse in both directions by passing the transaction to TxMapper and the response to
 * TxResponseMapper. Neither direction adds logic of its own beyond that delegation.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.abci.v1beta1.TxResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetTxResponseMapper : ProtobufTypeMapper<GetTxResponse, ServiceOuterClass.GetTxResponse> {
    override val descriptor: Descriptors.Descriptor =
        ServiceOuterClass.GetTxResponse.getDescriptor()

    override val parser: Parser<ServiceOuterClass.GetTxResponse> = ServiceOuterClass.GetTxResponse.parser()

    override fun convert(obj: ServiceOuterClass.GetTxResponse): GetTxResponse =
        GetTxResponse(
            TxMapper.convert(obj.tx),
            TxResponseMapper.convert(obj.txResponse),
        )

    override fun convert(obj: GetTxResponse): ServiceOuterClass.GetTxResponse =
        ServiceOuterClass.GetTxResponse.newBuilder()
            .apply {
                tx = TxMapper.convert(obj.tx)
                txResponse = TxResponseMapper.convert(obj.txResponse)
            }
            .build()
}
