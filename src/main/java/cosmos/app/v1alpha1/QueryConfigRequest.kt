/*
 * Declares the field-less request message and a serializer that picks its wire path by the kind of
 * encoder or decoder in use. Protobuf mapper encoders and decoders get the message through
 * QueryConfigRequestMapper. Every other format falls back to the plugin-generated serializer,
 * which KeepGeneratedSerializer keeps available.
 */
package cosmos.app.v1alpha1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = QueryConfigRequest.KotlinxSerializer::class)
@SerialName("cosmos.app.v1alpha1.QueryConfigRequest")
class QueryConfigRequest {


    object KotlinxSerializer: KSerializer<QueryConfigRequest> {

        /**
         * The generated serializer handles non-protobuf formats, and its descriptor is reused so
         * that both paths report the same shape.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryConfigRequest) {
            when(encoder) {
                is ProtobufMapperEncoder -> {
                    encoder.encodeValue(QueryConfigRequestMapper.serialize(value))
                }
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryConfigRequest {
            return when(decoder) {
                is ProtobufMapperDecoder -> {
                    // Reads the message as a single byte array and hands it to the mapper,
                    // matching the single encodeValue call in serialize.
                    QueryConfigRequestMapper.deserialize(decoder.decodeByteArray())
                }
                else -> delegator.deserialize(decoder)
            }
        }

    }

}
