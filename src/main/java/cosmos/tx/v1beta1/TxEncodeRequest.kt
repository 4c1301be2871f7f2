/*
 * Wraps a Tx that is to be encoded and chooses how it is serialized. Under the protobuf mapper
 * encoder or decoder, the request goes whole through TxEncodeRequestMapper, which converts the
 * nested tx with TxMapper. Other formats use the generated serializer, which walks the tx field
 * directly.
 */
package cosmos.tx.v1beta1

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
@Serializable(TxEncodeRequest.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.TxEncodeRequest")
data class TxEncodeRequest(

    @ProtobufIndex(1)
    val tx: Tx

) {


    object KotlinxSerializer : KSerializer<TxEncodeRequest> {

        /**
         * The generated serializer is kept for non-mapper formats, and its descriptor is shared so
         * both paths describe the same fields.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxEncodeRequest) {
            // Only a ProtobufMapperEncoder gets the mapper's output as a single encoded value.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(TxEncodeRequestMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): TxEncodeRequest {
            // The mapper decoder supplies the raw message bytes, and the mapper parses them
            // instead of reading field by field.
            return when (decoder) {
                is ProtobufMapperDecoder -> TxEncodeRequestMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }

    }

}
