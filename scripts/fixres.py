"""Rewrites the unpacked AARs' resources into the forms that Debian's older aapt reads:
<id name=.../> as <item type="id" .../>, each attr named once in a declare-styleable and android:
attrs without a format, and ids that a layout names before it defines them as @+id."""
import glob, re, sys

for path in glob.glob(sys.argv[1] + '/*/res/values*/*.xml'):
    text = open(path, encoding='utf-8').read()
    fixed = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)

    def once(match):
        seen = set()
        def keep(attr):
            name = attr.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return attr.group(0)
        return re.sub(r'<attr name="([^"]*)"(?:\s*/>|[^/]*?>.*?</attr>)', keep, match.group(0), flags=re.S)
    fixed = re.sub(r'<declare-styleable.*?</declare-styleable>', once, fixed, flags=re.S)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', fixed)
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)

for path in glob.glob(sys.argv[1] + '/*/res/layout*/*.xml'):
    text = open(path, encoding='utf-8').read()
    fixed = text.replace('="@id/', '="@+id/')
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)
