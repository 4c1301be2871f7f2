/*
 * Holds the request that asks for one module account by its name, along with a serializer that
 * picks a path according to the encoder or decoder it is given. A ProtobufMapperEncoder or
 * ProtobufMapperDecoder sends the value through QueryModuleAccountByNameRequestMapper as protobuf
 * bytes. Any other format falls back to the plugin-generated serializer, which
 * @KeepGeneratedSerializer keeps available.
 */
package cosmos.auth.v1beta1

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
@Serializable(QueryModuleAccountByNameRequest.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryModuleAccountByNameRequest")
data class QueryModuleAccountByNameRequest(
    @ProtobufIndex(index = 1)
    val name: String
) {

    companion object

    object KotlinxSerializer : KSerializer<QueryModuleAccountByNameRequest> {
        /**
         * The kept generated serializer handles every non-protobuf format and also supplies the
         * descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryModuleAccountByNameRequest {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message is read as one byte array and turned into the model by the
                // mapper, so no field-by-field decoding happens.
                return QueryModuleAccountByNameRequestMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryModuleAccountByNameRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryModuleAccountByNameRequestMapper.serialize(value))
                // Returning here stops the generated serializer from writing the same value a
                // second time.
                return
            }

            delegator.serialize(encoder, value)
        }
    }

}
