/*
 * Holds the response to a module-account-by-name query, with the account packed as a
 * google.protobuf.Any. Its serializer hands ProtobufMapperEncoder and ProtobufMapperDecoder to
 * QueryModuleAccountByNameResponseMapper as raw protobuf bytes. Every other format goes to the
 * generated serializer kept by @KeepGeneratedSerializer.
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
@Serializable(QueryModuleAccountByNameResponse.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryModuleAccountByNameResponse")
data class QueryModuleAccountByNameResponse(
    @ProtobufIndex(index = 1)
    val account: google.protobuf.Any
) {

    companion object

    object KotlinxSerializer : KSerializer<QueryModuleAccountByNameResponse> {
        /**
         * The generated serializer covers non-protobuf formats and provides the shared descriptor.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder): QueryModuleAccountByNameResponse {
            if (decoder is ProtobufMapperDecoder) {
                // Decodes the full message as one byte array and lets the mapper build the model,
                // including the nested Any.
                return QueryModuleAccountByNameResponseMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, value: QueryModuleAccountByNameResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryModuleAccountByNameResponseMapper.serialize(value))
                // Returning early stops the generated serializer from encoding the fields again
                // after the mapper's bytes.
                return
            }

            delegator.serialize(encoder, value)
        }
    }

}
