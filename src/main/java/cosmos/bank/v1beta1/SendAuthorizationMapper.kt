/*
 * Converts between the Kotlin SendAuthorization class and the protobuf Authz.SendAuthorization
 * message, in both directions, passing each spend-limit coin through CoinMapper and copying the
 * allow-list strings.
 */
package cosmos.bank.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SendAuthorizationMapper : ProtobufTypeMapper<SendAuthorization, Authz.SendAuthorization> {

    override val descriptor: Descriptors.Descriptor = Authz.SendAuthorization.getDescriptor()
    override val parser: Parser<Authz.SendAuthorization> = Authz.SendAuthorization.parser()

    /**
     * List order is kept in both directions, and an empty repeated field gives an empty list.
     */
    override fun convert(obj: Authz.SendAuthorization): SendAuthorization {
        return SendAuthorization(
            spendLimit = obj.spendLimitList.map(CoinMapper::convert),
            allowList = obj.allowListList.map { it },
        )
    }

    override fun convert(obj: SendAuthorization): Authz.SendAuthorization {
        return Authz.SendAuthorization.newBuilder()
            .addAllSpendLimit(obj.spendLimit.map(CoinMapper::convert))
            .addAllAllowList(obj.allowList.map { it })
            .build()
    }
}
