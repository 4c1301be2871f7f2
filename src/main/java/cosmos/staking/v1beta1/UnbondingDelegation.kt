/*
 * Holds one delegator-validator pair and its UnbondingDelegationEntry list as protobuf fields 1 to
 * 3. Its serializer sends protobuf mapper encoders and decoders through UnbondingDelegationMapper
 * and every other format through the plugin-generated serializer.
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

/**
 * The entry list has no size limit here and may be empty; equality compares both addresses and
 * each entry in order.
 */
@KeepGeneratedSerializer
@Serializable(with = UnbondingDelegation.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.UnbondingDelegation")
data class UnbondingDelegation(
    @ProtobufIndex(1) val delegatorAddress: String,
    @ProtobufIndex(2) val validatorAddress: String,
    @ProtobufIndex(3) val entries: List<UnbondingDelegationEntry>,
) {

    object KotlinxSerializer : KSerializer<UnbondingDelegation> {

        /**
         * The plugin serializer retained by KeepGeneratedSerializer, used whenever the encoder or
         * decoder is not a protobuf mapper one.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: UnbondingDelegation) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(UnbondingDelegationMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): UnbondingDelegation {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper parses the whole byte array, so the entries are not decoded one by
                // one through kotlinx.
                return UnbondingDelegationMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
