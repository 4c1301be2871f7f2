/*
 * Converts a stake authorization between its Kotlin form and the protobuf Authz.StakeAuthorization
 * in both directions. The token limit goes through CoinMapper, and the authorization type is
 * matched by its enum number. The validators oneof becomes an AllowList or DenyList wrapper around
 * a list of addresses. The nested ValidatorsMapper turns the address list message into a Kotlin
 * list and back, and both directions of the outer mapper call it for whichever branch is set.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object StakeAuthorizationMapper : ProtobufTypeMapper<StakeAuthorization, Authz.StakeAuthorization> {

    override val descriptor: Descriptors.Descriptor = Authz.StakeAuthorization.getDescriptor()

    override val parser: Parser<Authz.StakeAuthorization> = Authz.StakeAuthorization.parser()

    /**
     * A message with neither list set has no oneof case to read, and fails here.
     */
    override fun convert(obj: Authz.StakeAuthorization): StakeAuthorization = StakeAuthorization(
        maxTokens = CoinMapper.convert(obj.maxTokens),
        authorizationType = AuthorizationType.forNumber(obj.authorizationType.number),
        validators = when (obj.validatorsCase) {
            // The case is read first because protobuf getters return an empty default message for
            // the unset branch, so reading allowList directly could not tell an empty allow list
            // from none.
            Authz.StakeAuthorization.ValidatorsCase.ALLOW_LIST ->
                StakeAuthorization.ValidatorsOneOf.AllowList(ValidatorsMapper.convert(obj.allowList))
            Authz.StakeAuthorization.ValidatorsCase.DENY_LIST ->
                StakeAuthorization.ValidatorsOneOf.DenyList(ValidatorsMapper.convert(obj.denyList))
            else -> throw NoSuchElementException("StakeAuthorization has no validators set")
        },
    )

    override fun convert(obj: StakeAuthorization): Authz.StakeAuthorization =
        Authz.StakeAuthorization.newBuilder().apply {
            // Inside apply these names are the builder's setters, while obj is still the Kotlin
            // input.
            maxTokens = CoinMapper.convert(obj.maxTokens)
            // Enum values travel by number in both directions, so a Kotlin type whose number is 2
            // becomes the protobuf constant whose number is 2.
            authorizationType = Authz.AuthorizationType.forNumber(obj.authorizationType.number)
            // Binding the subject to a val lets each branch read validators.value with its
            // smart-cast type. Setting one branch of the builder's oneof clears the other, so only
            // the chosen list is sent.
            when (val validators = obj.validators) {
                is StakeAuthorization.ValidatorsOneOf.AllowList -> allowList = ValidatorsMapper.convert(validators.value)
                is StakeAuthorization.ValidatorsOneOf.DenyList -> denyList = ValidatorsMapper.convert(validators.value)
            }
        }.build()

    /**
     * Both directions keep address order, and toList copies the protobuf list into a new Kotlin
     * list, so the result does not share the message's list.
     */
    object ValidatorsMapper :
        ProtobufTypeMapper<StakeAuthorization.Validators, Authz.StakeAuthorization.Validators> {

        override val descriptor: Descriptors.Descriptor = Authz.StakeAuthorization.Validators.getDescriptor()

        override val parser: Parser<Authz.StakeAuthorization.Validators> =
            Authz.StakeAuthorization.Validators.parser()

        override fun convert(obj: Authz.StakeAuthorization.Validators): StakeAuthorization.Validators =
            StakeAuthorization.Validators(obj.addressList.toList())

        override fun convert(obj: StakeAuthorization.Validators): Authz.StakeAuthorization.Validators =
            Authz.StakeAuthorization.Validators.newBuilder().addAllAddress(obj.address).build()
    }
}
