/*
 * Has the same shape as Input: an address string and a list of Coin values at protobuf indices 1
 * and 2. Its KotlinxSerializer tests the encoder or decoder type on each call. Mapper-aware
 * protobuf streams go to OutputMapper and everything else goes to the generated serializer.
 */
package cosmos.bank.v1beta1

import cosmos.base.v1beta1.Coin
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
@Serializable(with = Output.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.Output")
data class Output(
    @ProtobufIndex(1)
    val address: String,
    @ProtobufIndex(2)
    val coins: List<Coin>,
) {

    object KotlinxSerializer : KSerializer<Output> {

        /**
         * Resolved once when the object is first used.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Output) {

            if (encoder is ProtobufMapperEncoder) {
                // The mapper result goes out in one encodeValue call, and the early return skips
                // the generated field-by-field path.
                encoder.encodeValue(OutputMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): Output {

            if (decoder is ProtobufMapperDecoder) {
                return OutputMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
