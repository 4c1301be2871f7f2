/*
 * Converts between MsgWithdrawValidatorCommissionResponse and the generated class
 * Tx.MsgWithdrawValidatorCommissionResponse, passing each coin of the amount list through
 * CoinMapper in both directions.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgWithdrawValidatorCommissionResponseMapper :
    ProtobufTypeMapper<MsgWithdrawValidatorCommissionResponse, Tx.MsgWithdrawValidatorCommissionResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgWithdrawValidatorCommissionResponse.getDescriptor()

    override val parser: Parser<Tx.MsgWithdrawValidatorCommissionResponse> =
        Tx.MsgWithdrawValidatorCommissionResponse.parser()

    /**
     * map keeps order and length, so an empty amountList gives an empty amount.
     */
    override fun convert(obj: Tx.MsgWithdrawValidatorCommissionResponse): MsgWithdrawValidatorCommissionResponse =
        MsgWithdrawValidatorCommissionResponse(obj.amountList.map { CoinMapper.convert(it) })

    /**
     * addAllAmount fills a fresh builder, so the built message holds exactly the converted coins,
     * in obj.amount order.
     */
    override fun convert(obj: MsgWithdrawValidatorCommissionResponse): Tx.MsgWithdrawValidatorCommissionResponse =
        Tx.MsgWithdrawValidatorCommissionResponse.newBuilder()
            .addAllAmount(obj.amount.map { CoinMapper.convert(it) })
            .build()
}
