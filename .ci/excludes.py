import re,subprocess,sys
excl=set(l.strip() for l in open('/tmp/excl.txt') if l.strip())
def write():
    p=open('pom.xml').read()
    a=p.index('<!-- Parts not yet compiling');a=p.index('\n',a)+1
    b=p.index('          </excludes>',a)
    body=''.join('            <exclude>%s</exclude>\n'%e for e in sorted(set(x.replace('$$','*') for x in excl)))
    open('pom.xml','w').write(p[:a]+body+p[b:])
for it in range(30):
    write()
    r=subprocess.run('mvn -q -B -o compile -DskipTests 2>&1',shell=True,capture_output=True,text=True)
    errs=set(re.findall(r'src/main/java/(\S+?\.java):\[',r.stdout))
    new=errs-excl
    print(it,len(excl),len(new),flush=True)
    if not new:
        if r.returncode!=0: print(r.stdout[-3000:])
        break
    excl|=new
    open('/tmp/excl.txt','w').write('\n'.join(sorted(excl)))
