/*
 * Declares the field-less GetSyncingRequest and a custom kotlinx serializer that routes protobuf
 * mapper encoders and decoders through GetSyncingRequestMapper's byte form and sends every other
 * format to the plugin-generated serializer, which KeepGeneratedSerializer keeps available.
 */
package cosmos.base.pelveza.v1beta1

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = GetSyncingRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetSyncingRequest")
class GetSyncingRequest {

    @OptIn(InternalSerializationApi::class)
    object KotlinxSerializer : KSerializer<GetSyncingRequest> {
        /**
         * generatedSerializer is used rather than serializer(), since the latter resolves to this
         * KotlinxSerializer and would recurse without end.
         */
        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        // Protobuf encoders take the mapper's binary form; other formats use the generated serializer
        override fun serialize(encoder: Encoder, value: GetSyncingRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetSyncingRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * The decoder's raw bytes are handed whole to the mapper's deserialize, which turns them
         * back into a GetSyncingRequest.
         */
        override fun deserialize(decoder: Decoder): GetSyncingRequest = if (decoder is ProtobufMapperDecoder) {
            GetSyncingRequestMapper.deserialize(decoder.decodeByteArray())
        } else {
            delegator.deserialize(decoder)
        }
    }
}
