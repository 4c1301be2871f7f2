/*
 * Copies the delegator and validator address strings one-to-one between DVPair and Staking.DVPair.
 * The descriptor and parser are what DVPair's serializer relies on when it calls serialize and
 * deserialize.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DVPairMapper :
    ProtobufTypeMapper<DVPair, Staking.DVPair> {

    override val descriptor: Descriptors.Descriptor = Staking.DVPair.getDescriptor()
    override val parser: Parser<Staking.DVPair> = Staking.DVPair.parser()

    /**
     * Arguments are positional, so the delegator address must come first.
     */
    override fun convert(obj: Staking.DVPair): DVPair =
        DVPair(
            obj.delegatorAddress,
            obj.validatorAddress,
        )

    override fun convert(obj: DVPair): Staking.DVPair =
        Staking.DVPair.newBuilder()
            .also {
                it.delegatorAddress = obj.delegatorAddress
                it.validatorAddress = obj.validatorAddress
            }
            .build()
}
