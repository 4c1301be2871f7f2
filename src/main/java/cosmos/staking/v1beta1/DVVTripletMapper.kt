/*
 * Copies the three address strings one to one between DVVTriplet and the generated
 * Staking.DVVTriplet message, with no checks or format changes in either direction.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DVVTripletMapper : ProtobufTypeMapper<DVVTriplet, Staking.DVVTriplet> {

    override val descriptor: Descriptors.Descriptor = Staking.DVVTriplet.getDescriptor()

    override val parser: Parser<Staking.DVVTriplet> = Staking.DVVTriplet.parser()

    override fun convert(obj: Staking.DVVTriplet): DVVTriplet = DVVTriplet(
        delegatorAddress = obj.delegatorAddress,
        validatorSrcAddress = obj.validatorSrcAddress,
        validatorDstAddress = obj.validatorDstAddress,
    )

    override fun convert(obj: DVVTriplet): Staking.DVVTriplet = Staking.DVVTriplet.newBuilder()
        .apply {
            // Inside apply, these assignments go to the builder's setters, which reject null; the
            // non-null Kotlin fields keep null from reaching them.
            delegatorAddress = obj.delegatorAddress
            validatorSrcAddress = obj.validatorSrcAddress
            validatorDstAddress = obj.validatorDstAddress
        }
        .build()
}
