/*
 * Copies the two token strings, unchanged, between the Kotlin Pool and the protobuf Staking.Pool
 * in both directions.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object PoolMapper : ProtobufTypeMapper<Pool, Staking.Pool> {

    override val descriptor: Descriptors.Descriptor = Staking.Pool.getDescriptor()

    override val parser: Parser<Staking.Pool> = Staking.Pool.parser()

    override fun convert(obj: Staking.Pool): Pool = Pool(
        notBondedTokens = obj.notBondedTokens,
        bondedTokens = obj.bondedTokens,
    )

    /**
     * Inside apply the bare names are the builder's setters, so Pool("100", "250") becomes a
     * message with notBondedTokens "100" and bondedTokens "250".
     */
    override fun convert(obj: Pool): Staking.Pool = Staking.Pool.newBuilder().apply {
        notBondedTokens = obj.notBondedTokens
        bondedTokens = obj.bondedTokens
    }.build()
}
