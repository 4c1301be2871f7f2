/*
 * Owner is the Kotlin form of a capability owner: a module name and the owner's name within that
 * module, with protobuf field numbers 1 and 2. Its custom serializer sends protobuf-mapper
 * encoders and decoders through OwnerMapper. Every other format is left to the kotlinx-generated
 * serializer.
 */
package cosmos.capability.v1beta1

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
 * @param module	module is the name of the module which owns the capability
 * @param name	name of its owner within the module
 *
 */
@KeepGeneratedSerializer
@Serializable(with = Owner.KotlinxSerializer::class)
@SerialName("cosmos.capability.v1beta1.Owner")
data class Owner(

    @ProtobufIndex(1)
    val module: String,

    @ProtobufIndex(2)
    val name: String,

) {
    object KotlinxSerializer : KSerializer<Owner> {
        /**
         * KeepGeneratedSerializer keeps the plugin-generated serializer available, so it can act
         * as the fallback for formats other than the protobuf mapper.
         */
        private val delegator: KSerializer<Owner> = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the described structure the same whichever branch
         * serialize or deserialize takes.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Owner) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(OwnerMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Owner {
            return if (decoder is ProtobufMapperDecoder) {
                OwnerMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }
    }

}
