/*
 * Carries a validator address and a pagination request for listing one validator's unbonding
 * delegations. Both serialize and deserialize check the encoder or decoder type. Protobuf mapper
 * streams get or supply raw message bytes through QueryValidatorUnbondingDelegationsRequestMapper,
 * and all others use the plugin-generated serializer retained by @KeepGeneratedSerializer. Both
 * paths share the generated descriptor.
 */
package cosmos.staking.v1beta1

import cosmos.base.query.v1beta1.PageRequest

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(QueryValidatorUnbondingDelegationsRequest.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryValidatorUnbondingDelegationsRequest")
data class QueryValidatorUnbondingDelegationsRequest(
    @ProtobufIndex(1) val validatorAddr: String,
    @ProtobufIndex(2) val pagination: PageRequest
) {

    companion object

    object KotlinxSerializer : KSerializer<QueryValidatorUnbondingDelegationsRequest> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryValidatorUnbondingDelegationsRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryValidatorUnbondingDelegationsRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryValidatorUnbondingDelegationsRequest {
            return if (decoder is ProtobufMapperDecoder) {
                // The whole encoded message is read as one byte array, so the mapper parses both
                // fields together.
                QueryValidatorUnbondingDelegationsRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }
}
