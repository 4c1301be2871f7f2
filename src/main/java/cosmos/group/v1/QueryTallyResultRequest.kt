/*
 * Defines the Kotlin form of the group tally-result query request, which carries one proposal ID,
 * and picks a serialization path by format. A protobuf mapper encoder or decoder sends the work to
 * QueryTallyResultRequestMapper, which goes through the protobuf message. Every other format uses
 * the plugin-generated serializer, which handles the field directly.
 */
package cosmos.group.v1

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
@Serializable(with = QueryTallyResultRequest.KotlinxSerializer::class)
@SerialName("cosmos.group.v1.QueryTallyResultRequest")
public data class QueryTallyResultRequest(
    @ProtobufIndex(1)
    public val proposalId: ULong
) {

    public object KotlinxSerializer : KSerializer<QueryTallyResultRequest> {
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: QueryTallyResultRequest): Unit = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(QueryTallyResultRequestMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): QueryTallyResultRequest = when (decoder) {
            is ProtobufMapperDecoder -> QueryTallyResultRequestMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
