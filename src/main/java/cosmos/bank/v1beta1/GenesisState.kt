/*
 * Collects bank Params and four lists: balances, supply coins, denomination metadata and
 * send-enabled entries, at protobuf indices 1 to 5. The nested serializer checks the encoder or
 * decoder type on each call. Mapper-aware protobuf streams go to GenesisStateMapper, and other
 * formats are left to the generated serializer. This GenesisState shares its simple name with the
 * auth one, so imports must pick the package.
 */
package cosmos.bank.v1beta1

import cosmos.base.v1beta1.Coin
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
@Serializable(with = GenesisState.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.GenesisState")
data class GenesisState(
    @ProtobufIndex(1)
    val params: Params,
    @ProtobufIndex(2)
    val balances: List<Balance>,
    @ProtobufIndex(3)
    val supply: List<Coin>,
    @ProtobufIndex(4)
    val denomMetadata: List<Metadata>,
    @ProtobufIndex(5)
    val sendEnabled: List<SendEnabled>,
) {

    object KotlinxSerializer : KSerializer<GenesisState> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: GenesisState) {

            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(GenesisStateMapper.serialize(value))
                return
            }

            // Here the generated serializer writes each of the five fields, and the lists are
            // encoded through their element types' own serializers.
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): GenesisState {

            if (decoder is ProtobufMapperDecoder) {
                return GenesisStateMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
