/*
 * Converts DVPairs both ways to and from the generated Staking.DVPairs message, handing each
 * element to DVPairMapper so the list order is kept.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DVPairsMapper : ProtobufTypeMapper<DVPairs, Staking.DVPairs> {

    override val descriptor: Descriptors.Descriptor = Staking.DVPairs.getDescriptor()

    override val parser: Parser<Staking.DVPairs> = Staking.DVPairs.parser()

    override fun convert(obj: Staking.DVPairs): DVPairs = DVPairs(
        pairs = obj.pairsList.map { DVPairMapper.convert(it) },
    )

    override fun convert(obj: DVPairs): Staking.DVPairs = Staking.DVPairs.newBuilder()
        .apply {
            // An empty pairs list builds a message with no repeated entries.
            addAllPairs(obj.pairs.map { DVPairMapper.convert(it) })
        }
        .build()
}
