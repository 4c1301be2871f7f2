/*
 * Converts a withdraw-delegator-reward response between the Kotlin data class and the generated
 * protobuf message, in both directions, passing each coin through CoinMapper so the list keeps its
 * order and length.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgWithdrawDelegatorRewardResponseMapper :
    ProtobufTypeMapper<MsgWithdrawDelegatorRewardResponse, Tx.MsgWithdrawDelegatorRewardResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgWithdrawDelegatorRewardResponse.getDescriptor()
    override val parser: Parser<Tx.MsgWithdrawDelegatorRewardResponse> = Tx.MsgWithdrawDelegatorRewardResponse.parser()

    override fun convert(obj: Tx.MsgWithdrawDelegatorRewardResponse): MsgWithdrawDelegatorRewardResponse {
        // An empty amountList gives an empty Kotlin list.
        return MsgWithdrawDelegatorRewardResponse(
            obj.amountList.map { CoinMapper.convert(it) },
        )
    }

    override fun convert(obj: MsgWithdrawDelegatorRewardResponse): Tx.MsgWithdrawDelegatorRewardResponse {
        return Tx.MsgWithdrawDelegatorRewardResponse.newBuilder()
            .apply {
                // The builder is new, so the built message holds only the mapped coins, in the
                // same order.
                addAllAmount(obj.amount.map { CoinMapper.convert(it) })
            }
            .build()
    }

}
