/*
 * Declares the Kotlin model of protobuf OneofOptions, which holds only the uninterpreted options
 * at field 999. Its kotlinx serializer chooses a path by format. A protobuf mapper encoder or
 * decoder goes through OneofOptionsMapper as whole message bytes. Every other format uses the
 * plugin-generated serializer.
 */
package google.protobuf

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
@Serializable(with = OneofOptions.KotlinxSerializer::class)
@SerialName("google.protobuf.OneofOptions")
data class OneofOptions(

    @ProtobufIndex(999)
    val uninterpretedOption: List<UninterpretedOption>,
) {


    internal object KotlinxSerializer : KSerializer<OneofOptions> {

        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor means both paths report the same serial name and field
         * layout.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: OneofOptions) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(OneofOptionsMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): OneofOptions {
            if (decoder is ProtobufMapperDecoder) {
                // The decoder returns the raw message bytes, and the mapper turns them back into
                // the model.
                return OneofOptionsMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }

}
