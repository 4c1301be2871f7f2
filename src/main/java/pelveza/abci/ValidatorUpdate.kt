/*
 * Pairs a validator public key with a power and picks its wire form per format. Protobuf-mapper
 * encoders get their value from ValidatorUpdateMapper, and decoders read a byte array back through
 * it; every other format uses the plugin-generated serializer, whose descriptor is shared so both
 * paths report the same structure.
 */
package pelveza.abci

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
import pelveza.crypto.PublicKey

@KeepGeneratedSerializer
@Serializable(with = ValidatorUpdate.KotlinxSerializer::class)
@SerialName("pelveza.abci.ValidatorUpdate")
data class ValidatorUpdate(
    @ProtobufIndex(1) val pubKey: PublicKey,
    @ProtobufIndex(2) val power: Long
) {

    object KotlinxSerializer : KSerializer<ValidatorUpdate> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ValidatorUpdate) {
          // The type check runs on each call, so one serializer instance serves both
          // protobuf-mapper and ordinary formats without configuration.
          return if (encoder is ProtobufMapperEncoder) {
            encoder.encodeValue(ValidatorUpdateMapper.serialize(value))
          } else {
            delegator.serialize(encoder, value)
          }
        }

        override fun deserialize(decoder: Decoder): ValidatorUpdate {
          return if (decoder is ProtobufMapperDecoder) {
            ValidatorUpdateMapper.deserialize(decoder.decodeByteArray())
          } else {
            delegator.deserialize(decoder)
          }
        }
    }
}
