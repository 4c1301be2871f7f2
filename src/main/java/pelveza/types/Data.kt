/*
 * Carries the transactions of a block as raw byte arrays, stored at protobuf index 1.
 * KotlinxSerializer picks the path by format. Protobuf mapper encoders and decoders go through
 * DataMapper as one encoded value, and all other formats use the generated serializer.
 */
package pelveza.types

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
 * Data contains the set of transactions included in the block
 */
@KeepGeneratedSerializer
@Serializable(Data.KotlinxSerializer::class)
@SerialName("pelveza.types.Data")
data class Data(
    @ProtobufIndex(1) val txs: List<ByteArray>
) {


    object KotlinxSerializer : KSerializer<Data> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: Data) {
            // The list is encoded as a whole through DataMapper, not element by element.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DataMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): Data {
            // The decoded bytes must be exactly what serialize produced, since DataMapper parses
            // them as a Types.Data message.
            return if (decoder is ProtobufMapperDecoder) {
                DataMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
