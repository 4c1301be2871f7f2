/*
 * Defines GetSyncingResponse, which holds a single syncing flag, plus a kotlinx serializer that
 * chooses between GetSyncingResponseMapper's protobuf bytes and the generated serializer based on
 * the type of encoder or decoder it is given.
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

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = GetSyncingResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.pelveza.v1beta1.GetSyncingResponse")
data class GetSyncingResponse(
    @field:ProtobufIndex(1)
    val syncing: Boolean,
) {

    @OptIn(InternalSerializationApi::class)
    object KotlinxSerializer : KSerializer<GetSyncingResponse> {
        /**
         * The generated serializer is delegated to directly because serializer() here would return
         * this object and recurse.
         */
        private val delegator = generatedSerializer()
        override val descriptor = delegator.descriptor

        // Protobuf encoders take the mapper's binary form; other formats use the generated serializer
        override fun serialize(encoder: Encoder, value: GetSyncingResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GetSyncingResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): GetSyncingResponse = if (decoder is ProtobufMapperDecoder) {
            GetSyncingResponseMapper.deserialize(decoder.decodeByteArray())
        } else {
            delegator.deserialize(decoder)
        }
    }
}
