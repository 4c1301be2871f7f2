/*
 * Converts Description both ways between the Kotlin data class and the protobuf-java Staking
 * message, copying the five string fields one to one.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DescriptionMapper : ProtobufTypeMapper<Description, Staking.Description> {

    override val descriptor: Descriptors.Descriptor = Staking.Description.getDescriptor()

    override val parser: Parser<Staking.Description> = Staking.Description.parser()

    override fun convert(obj: Staking.Description): Description = Description(
        moniker = obj.moniker,
        identity = obj.identity,
        website = obj.website,
        securityContact = obj.securityContact,
        details = obj.details,
    )

    /**
     * Inside apply the builder is the receiver, so each assignment calls its Java setter, such as
     * setMoniker, on a new builder before build().
     */
    override fun convert(obj: Description): Staking.Description = Staking.Description.newBuilder().apply {
        moniker = obj.moniker
        identity = obj.identity
        website = obj.website
        securityContact = obj.securityContact
        details = obj.details
    }.build()
}
