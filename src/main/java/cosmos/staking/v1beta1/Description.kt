/*
 * Holds a validator's public profile as five strings: moniker, identity, website, security contact
 * and details. KotlinxSerializer routes protobuf mapper encoders and decoders through
 * DescriptionMapper, which copies each string one to one. Every other format goes to the
 * plugin-generated serializer that KeepGeneratedSerializer keeps available.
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
@Serializable(with = Description.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.Description")
data class Description(
    @ProtobufIndex(1) val moniker: String,
    @ProtobufIndex(2) val identity: String,
    @ProtobufIndex(3) val website: String,
    @ProtobufIndex(4) val securityContact: String,
    @ProtobufIndex(5) val details: String,
) {

    object KotlinxSerializer : KSerializer<Description> {

        /**
         * Comes from generatedSerializer(); serializer() would return this object and recurse.
         */
        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the serial name and the five elements identical
         * on both routes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Description) {
            // Protobuf mapper encoders get the message through the mapper as one value.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DescriptionMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Description {
            if (decoder is ProtobufMapperDecoder) {
                return DescriptionMapper.deserialize(decoder.decodeByteArray())
            }

            // Non-mapper decoders read the five strings through the generated code.
            return delegator.deserialize(decoder)
        }
    }
}
