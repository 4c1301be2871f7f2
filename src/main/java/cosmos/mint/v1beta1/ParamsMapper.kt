/*
 * Converts between the Kotlin `Params` value and the protobuf `Mint.Params` message in both
 * directions, copying each field one-to-one. Only `blocksPerYear` goes through
 * `getAsKotlinType`/`getAsJavaType`; the other fields are assigned as they are. `descriptor` and
 * `parser` expose the message schema and byte parser to the mapper framework.
 */
package cosmos.mint.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.getAsJavaType
import kr.jadekim.protobuf.util.getAsKotlinType

object ParamsMapper : ProtobufTypeMapper<Params, Mint.Params> {

    override val descriptor: Descriptors.Descriptor = Mint.Params.getDescriptor()
    override val parser: Parser<Mint.Params> = Mint.Params.parser()

    override fun convert(obj: Mint.Params): Params {
        // The arguments are positional, so their order must match the `Params` constructor's
        // parameter order.
        return Params(
            obj.mintDenom,
            obj.inflationRateChange,
            obj.inflationMax,
            obj.inflationMin,
            obj.goalBonded,
            obj.blocksPerYear.getAsKotlinType()
        )
    }

    override fun convert(obj: Params): Mint.Params {
        // `run` makes the builder the receiver, so the bare assignments below set builder fields
        // before `build()` returns the message.
        return Mint.Params.newBuilder().run {
            mintDenom = obj.mintDenom
            inflationRateChange = obj.inflationRateChange
            inflationMax = obj.inflationMax
            inflationMin = obj.inflationMin
            goalBonded = obj.goalBonded
            blocksPerYear = obj.blocksPerYear.getAsJavaType()

            build()
        }
    }
}
