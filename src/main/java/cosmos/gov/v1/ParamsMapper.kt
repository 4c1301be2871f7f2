/*
 * Converts between the Kotlin Params and the protobuf-generated Gov.Params in both directions.
 * Coin lists are mapped element by element through CoinMapper, and the two periods go through
 * DurationMapper. The three ratio strings are copied as they are.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import google.protobuf.DurationMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ParamsMapper : ProtobufTypeMapper<Params, Gov.Params> {

    /**
     * The descriptor and parser both come from the generated Gov.Params class. They are the two
     * members the ProtobufTypeMapper interface asks for.
     */
    override val descriptor: Descriptors.Descriptor = Gov.Params.getDescriptor()
    override val parser: Parser<Gov.Params> = Gov.Params.parser()

    /**
     * If maxDepositPeriod or votingPeriod is unset, the protobuf getter returns the default
     * Duration message. Conversion then yields a Duration, never null.
     */
    override fun convert(obj: Gov.Params) = Params(
        minDeposit = obj.minDepositList.map { CoinMapper.convert(it) },
        maxDepositPeriod = DurationMapper.convert(obj.maxDepositPeriod),
        votingPeriod = DurationMapper.convert(obj.votingPeriod),
        quorum = obj.quorum,
        threshold = obj.threshold,
        vetoThreshold = obj.vetoThreshold,
    )

    /**
     * map keeps the order of minDeposit, so coins stay in the same order. An empty list adds no
     * entries to the builder.
     */
    override fun convert(obj: Params): Gov.Params = Gov.Params.newBuilder()
        .addAllMinDeposit(obj.minDeposit.map { CoinMapper.convert(it) })
        .setMaxDepositPeriod(DurationMapper.convert(obj.maxDepositPeriod))
        .setVotingPeriod(DurationMapper.convert(obj.votingPeriod))
        .setQuorum(obj.quorum)
        .setThreshold(obj.threshold)
        .setVetoThreshold(obj.vetoThreshold)
        .build()
}
