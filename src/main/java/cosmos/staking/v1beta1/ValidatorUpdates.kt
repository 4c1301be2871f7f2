/*
 * Holds a list of validator updates with a custom kotlinx serializer. When the encoder or decoder
 * is the protobuf mapper kind, it serializes the whole value as protobuf bytes through
 * ValidatorUpdatesMapper. Any other format goes to the plugin-generated serializer.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

import pelveza.abci.ValidatorUpdate

/**
 * This annotation keeps generatedSerializer() available alongside the custom serializer, and
 * delegator below depends on it.
 */
@KeepGeneratedSerializer
@Serializable(ValidatorUpdates.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.ValidatorUpdates")
data class ValidatorUpdates(
    @ProtobufIndex(1)
    val updates: List<ValidatorUpdate>,
) {

    internal object KotlinxSerializer : KSerializer<ValidatorUpdates> {

        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorUpdates) {
            if (encoder is ProtobufMapperEncoder) {
                // The whole message is written as one encoded value, not field by field, and the
                // early return skips the generated path.
                encoder.encodeValue(ValidatorUpdatesMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ValidatorUpdates {
            if (decoder is ProtobufMapperDecoder) {
                // The bytes read here must be the same form that serialize wrote.
                return ValidatorUpdatesMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
