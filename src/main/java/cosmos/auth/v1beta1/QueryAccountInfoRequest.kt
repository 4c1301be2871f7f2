/*
 * Carries the address for an account-info query and routes its encoding. A ProtobufMapperEncoder
 * or ProtobufMapperDecoder sends the value through QueryAccountInfoRequestMapper, while every
 * other encoder or decoder falls back to the serializer the plugin generates.
 */
package cosmos.auth.v1beta1

import kotlinx.serialization.ExperimentalSerializationApi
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
@Serializable(with = QueryAccountInfoRequest.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryAccountInfoRequest")
data class QueryAccountInfoRequest(
        @ProtobufIndex(1) val address: String
) {

    object KotlinxSerializer: KSerializer<QueryAccountInfoRequest> {

        private val delegator = generatedSerializer()

        /**
         * Reports the generated descriptor on both paths, so formats see the same field layout
         * whichever branch runs.
         */
        @ExperimentalSerializationApi
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryAccountInfoRequest) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryAccountInfoRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryAccountInfoRequest {
            // On the mapper path the whole message is read as one byte array and handed to the
            // mapper, not decoded field by field.
            return if (decoder is ProtobufMapperDecoder) {
                QueryAccountInfoRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
