/*
 * Holds a validator's address bytes and power, and picks its wire form per format. The nested
 * serializer hands protobuf-mapper encoders and decoders to ValidatorMapper, which works on bytes
 * of the Types.Validator message, and gives any other format the plugin-generated serializer.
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

@KeepGeneratedSerializer
@Serializable(with = Validator.KotlinxSerializer::class)
@SerialName("pelveza.abci.Validator")
data class Validator(
    @ProtobufIndex(1) val address: ByteArray,
    @ProtobufIndex(3) val power: Long
) {

    object KotlinxSerializer : KSerializer<Validator> {
        /**
         * KeepGeneratedSerializer keeps generatedSerializer() available even though a custom
         * serializer is set; its descriptor is reused so both paths expose the same shape.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Validator) {
          return if (encoder is ProtobufMapperEncoder) {
            encoder.encodeValue(ValidatorMapper.serialize(value))
          } else {
            delegator.serialize(encoder, value)
          }
        }

        override fun deserialize(decoder: Decoder): Validator {
          return if (decoder is ProtobufMapperDecoder) {
            ValidatorMapper.deserialize(decoder.decodeByteArray())
          } else {
            delegator.deserialize(decoder)
          }
        }
    }
}
