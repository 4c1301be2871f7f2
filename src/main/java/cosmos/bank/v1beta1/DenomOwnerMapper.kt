/*
 * Maps the Kotlin DenomOwner to and from the QueryOuterClass.DenomOwner protobuf message, handing
 * the nested balance to CoinMapper in each direction.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.v1beta1.CoinMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DenomOwnerMapper : ProtobufTypeMapper<DenomOwner, QueryOuterClass.DenomOwner> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.DenomOwner.getDescriptor()
    override val parser: Parser<QueryOuterClass.DenomOwner> = QueryOuterClass.DenomOwner.parser()

    override fun convert(obj: QueryOuterClass.DenomOwner): DenomOwner {
        return DenomOwner(
            obj.address,
            CoinMapper.convert(obj.balance)
        )
    }

    override fun convert(obj: DenomOwner): QueryOuterClass.DenomOwner {
        return QueryOuterClass.DenomOwner
            .newBuilder()
            .setAddress(obj.address)
            .setBalance(CoinMapper.convert(obj.balance))
            .build()
    }
}
