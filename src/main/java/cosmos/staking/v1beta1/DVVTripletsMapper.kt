/*
 * Converts DVVTriplets between the Kotlin data class and the generated protobuf message, passing
 * each triplet to DVVTripletMapper in both directions.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DVVTripletsMapper : ProtobufTypeMapper<DVVTriplets, Staking.DVVTriplets> {

    override val descriptor: Descriptors.Descriptor = Staking.DVVTriplets.getDescriptor()
    override val parser: Parser<Staking.DVVTriplets> = Staking.DVVTriplets.parser()

    override fun convert(obj: Staking.DVVTriplets): DVVTriplets {
        return DVVTriplets(
            triplets = obj.tripletsList.map { DVVTripletMapper.convert(it) },
        )
    }

    override fun convert(obj: DVVTriplets): Staking.DVVTriplets {
        return Staking.DVVTriplets.newBuilder().apply {
            // map keeps the list order and addAllTriplets appends in that order, so a round trip
            // preserves triplet order; an empty list yields a message with no triplets.
            addAllTriplets(obj.triplets.map { DVVTripletMapper.convert(it) })
        }.build()
    }

}
