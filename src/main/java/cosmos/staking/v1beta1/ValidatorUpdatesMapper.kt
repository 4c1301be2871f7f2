/*
 * Converts both ways between Staking.ValidatorUpdates and ValidatorUpdates. Each update goes
 * through ValidatorUpdateMapper and list order is preserved, so an empty list maps to an empty
 * list.
 */
package cosmos.staking.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.abci.ValidatorUpdateMapper

internal object ValidatorUpdatesMapper : ProtobufTypeMapper<ValidatorUpdates, Staking.ValidatorUpdates> {

    override val descriptor = Staking.ValidatorUpdates.getDescriptor()
    override val parser = Staking.ValidatorUpdates.parser()

    override fun convert(obj: Staking.ValidatorUpdates): ValidatorUpdates {
        return ValidatorUpdates(
            updates = obj.updatesList.map { ValidatorUpdateMapper.convert(it) },
        )
    }

    override fun convert(obj: ValidatorUpdates): Staking.ValidatorUpdates {
        return Staking.ValidatorUpdates.newBuilder().also {
            // addAllUpdates appends to the new builder's empty repeated field.
            it.addAllUpdates(obj.updates.map { ValidatorUpdateMapper.convert(it) })
        }.build()
    }

}
