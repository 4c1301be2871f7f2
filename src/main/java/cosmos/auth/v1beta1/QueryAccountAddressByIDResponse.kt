/*
 * Holds the account address returned by an address-by-ID query and picks how it is encoded. When
 * the encoder or decoder belongs to the protobuf mapper, the value goes through
 * QueryAccountAddressByIDResponseMapper. Any other format uses the plugin-generated serializer, so
 * one class serves both paths under a single descriptor.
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
@Serializable(with = QueryAccountAddressByIDResponse.KotlinxSerializer::class)
@SerialName("cosmos.auth.v1beta1.QueryAccountAddressByIDResponse")
data class QueryAccountAddressByIDResponse(
        @ProtobufIndex(1) val accountAddress: String
) {

    object KotlinxSerializer: KSerializer<QueryAccountAddressByIDResponse> {

        private val delegator = generatedSerializer()

        @ExperimentalSerializationApi
        override val descriptor: SerialDescriptor
            get() = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryAccountAddressByIDResponse) {
            // The type check runs first, so a ProtobufMapperEncoder never reaches the generated
            // serializer.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(QueryAccountAddressByIDResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryAccountAddressByIDResponse {
            return if (decoder is ProtobufMapperDecoder) {
                QueryAccountAddressByIDResponseMapper.deserialize(decoder.decodeByteArray())
            } else {
                delegator.deserialize(decoder)
            }
        }

    }

}
