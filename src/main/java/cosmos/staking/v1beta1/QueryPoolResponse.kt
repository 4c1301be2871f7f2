/*
 * Holds the staking pool returned by the pool query and chooses how it is serialized: protobuf
 * mapper encoders and decoders go through QueryPoolResponseMapper, and every other format falls
 * back to the plugin-generated serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.staking.v1beta1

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

/**
 * QueryPoolResponse is response type for the Query/Pool RPC method.
 */
@KeepGeneratedSerializer
@Serializable(QueryPoolResponse.KotlinxSerializer::class)
@SerialName("cosmos.staking.v1beta1.QueryPoolResponse")
data class QueryPoolResponse(
    /**
     * pool defines the pool info.
     */
    @ProtobufIndex(index = 1)
    val pool: Pool,
) {

    @OptIn(ExperimentalSerializationApi::class)
    object KotlinxSerializer : KSerializer<QueryPoolResponse> {
        /**
         * The generated serializer supplies the descriptor and handles every encoder or decoder
         * that is not a protobuf mapper.
         */
        private val delegator = generatedSerializer()

        /**
         * Reusing the generated descriptor keeps the serial name and field layout the same
         * whichever branch handles a value.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryPoolResponse) = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(QueryPoolResponseMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        /**
         * The protobuf branch reads the whole message as one byte array and leaves the parsing to
         * the mapper.
         */
        override fun deserialize(decoder: Decoder): QueryPoolResponse = when (decoder) {
            is ProtobufMapperDecoder -> QueryPoolResponseMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
