/*
 * Gives the unbonding-delegation query response a kotlinx serializer that picks its path by
 * format. Protobuf mapper encoders and decoders exchange the whole message as bytes that
 * QueryUnbondingDelegationResponseMapper produces and parses, while every other format falls
 * through to the plugin-generated serializer.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = QueryUnbondingDelegationResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryUnbondingDelegationResponse")
data class QueryUnbondingDelegationResponse(
    @ProtobufIndex(1) val unbond: UnbondingDelegation
) {

    object KotlinxSerializer : KSerializer<QueryUnbondingDelegationResponse> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor lets non-protobuf formats see the single unbond field.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryUnbondingDelegationResponse) {
            // Protobuf encoders receive the message as raw protobuf bytes
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryUnbondingDelegationResponseMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryUnbondingDelegationResponse {
            // Only decoders of this mapper type are read as one byte array; any other decoder gets
            // the field-by-field layout.
            if (decoder is ProtobufMapperDecoder) {
                return QueryUnbondingDelegationResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }


}
